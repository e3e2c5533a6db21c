// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds each @SubscribeEvent method of the object's class, or of the class itself, static ones included. */
    void register(Object target);

    /** The consumer gets the events posted on this bus. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Calls the listeners that take the event, in the order they were added, until it is cancelled; true where it is. */
    boolean post(Event event);
}
