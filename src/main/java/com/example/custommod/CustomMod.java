/*
 * Mod entry point that connects the handlers at load time. The constructor hooks setup onto the
 * mod event bus, where ownership and allow-list data is read back from disk, and registers this
 * instance and handler instances on the Forge game bus. onRegisterCommands adds the allow, deny,
 * enablepvp and disablepvp commands to the dispatcher each time commands are registered.
 * onServerStopping writes the ownership data out when the server stops.
 */
package com.example.custommod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.logging.LogUtils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("custommod")
public class CustomMod {
    public static final String MODID = "custommod";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CustomMod() {
        // Register event listeners in the mod's event bus
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // setup only runs once the mod bus fires FMLCommonSetupEvent, so the ownership map stays
        // empty until then.
        modEventBus.addListener(this::setup);

        // Register additional event listeners for commands, server events, etc.
        MinecraftForge.EVENT_BUS.register(this);

        // Register specific event subscribers
        MinecraftForge.EVENT_BUS.register(new BlockInteractionHandler());
        MinecraftForge.EVENT_BUS.register(new ProtectionEvents());
        MinecraftForge.EVENT_BUS.register(new PlayerMovementListener());
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("CustomMod setup initialized.");
        // Loading replaces the ownership map in full but merges allow lists into what is already
        // in memory.
        OwnershipManager.loadOwnershipData();
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Register command handlers
        AllowCommandHandler.register(dispatcher);
        // The four commands are registered independently, so their order here does not matter.
        DenyCommandHandler.register(dispatcher);
        EnablePvPCommand.register(dispatcher);
        DisablePvPCommand.register(dispatcher);
    }

    // Listener to handle server shutdown for saving data
    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        LOGGER.info("Saving ownership data on server shutdown...");
        // Saves also happen after every ownership or allow-list change, so this is a final write
        // of the in-memory state.
        OwnershipManager.saveOwnershipData();
    }
}
