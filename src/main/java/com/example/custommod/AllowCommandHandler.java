/*
 * Registers the command "allow <player>". Its handler finds the issuing player and the named
 * target and refuses when they are the same player. Otherwise it records the target in the
 * sender's allow list through OwnershipManager and sends a text line to each of the two players.
 * The result is 1 on success and 0 when a player names themself.
 */
package com.example.custommod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class AllowCommandHandler {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("allow")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(ctx -> {
                            ServerPlayer sender = ctx.getSource().m_81375_();
                            ServerPlayer target = EntityArgument.m_91474_(ctx, "player");

                            // Naming oneself returns 0 before any state changes, so nothing is
                            // stored or saved.
                            if (sender.equals(target)) {
                                sender.m_213846_(Component.m_237113_("You cannot allow yourself."));
                                return 0;
                            }

                            // allow also rewrites both JSON files, so each successful command
                            // writes to disk.
                            OwnershipManager.allow(sender, target);
                            sender.m_213846_(Component.m_237113_("You allowed " + target.m_7755_().getString() + " to interact with your blocks."));
                            target.m_213846_(Component.m_237113_(sender.m_7755_().getString() + " has allowed you to interact with their blocks."));
                            return 1;
                        })));
    }
}
