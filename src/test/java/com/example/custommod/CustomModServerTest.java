package com.example.custommod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** Each job through the stand-in server, started as its own program on the mod's classes folder. */
class CustomModServerTest {

    /** Starts the server in target/runs/FOLDER, types the lines, and returns what it printed. */
    private static String run(String folder, String... lines) throws IOException, InterruptedException {
        // The server later runs inside this folder, so the ownership.json it saves ends up here,
        // where the tests read it.
        Path dir = Files.createDirectories(Path.of("target", "runs", folder));
        // Launches the same Java with the test's own class path so the stub classes are found; the
        // mod folder is made absolute because the child's working directory is dir, where a
        // relative target/classes would not resolve. Standard error is thrown away, so only
        // standard output is checked.
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main",
                Path.of("target", "classes").toAbsolutePath().toString())
                .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing the writer at the end of the try ends the server's input; its console loop stops
        // at end of input, posts the stopping event and exits, which is what lets readAllBytes
        // below return.
        try (Writer console = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)) {
            console.write(String.join("\n", lines) + "\n");
        }
        String output = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit fails the test with the whole output as its message.
        assertEquals(0, server.waitFor(), output);
        return output;
    }

    /** Starts afresh, with no ownership saved before. */
    private static String runAfresh(String folder, String... lines) throws IOException, InterruptedException {
        // Only the saved file is deleted and the folder is kept, so a run starts with no ownership
        // carried over from an earlier run in that folder.
        Files.deleteIfExists(Path.of("target", "runs", folder, "ownership.json"));
        return run(folder, lines);
    }

    /** What came of each action and command, in order. */
    private static List<String> results(String output) {
        // Keeps only result lines such as "-> done", "-> cancelled", "-> 1" or "-> error: ...",
        // dropping messages to players.
        return output.lines().filter(line -> line.startsWith("-> ")).toList();
    }

    @Test
    void modLoadsAndItsFourCommandsRun() throws Exception {
        // Each command is typed by A, so A's player is the source; each returns 1, which the
        // server prints as "-> 1".
        String out = runAfresh("commands", "join A 100 64 100", "join B 101 64 100",
                "A /allow B", "A /deny B", "A /disablepvp", "A /enablepvp");
        assertEquals(List.of("-> 1", "-> 1", "-> 1", "-> 1"), results(out));
        assertTrue(out.contains("[B] A has allowed you to interact with their blocks."), out);
        assertTrue(out.contains("[A] You denied B from accessing your blocks."), out);
        assertTrue(out.contains("[A] (red) PvP has been disabled."), out);
        assertTrue(out.contains("[A] (green) PvP has been enabled."), out);
    }

    @Test
    void placedBlockIsThePlacersAndOthersCannotPlaceWithinTwoBlocks() throws Exception {
        // A claims 20,64,20; B at 22,64,22 is two off on x and z and is cancelled; 23,64,20 is
        // three off on x and goes through; 30,64,30 with 21,64,18 becomes one multi-place event,
        // cancelled as a whole since 21,64,18 is one and two off; A may still build beside its own
        // block.
        String out = runAfresh("place", "join A 1 64 1", "join B 1 64 1",
                "place A 20 64 20", "place B 22 64 22", "place B 23 64 20", "place B 30 64 30 21 64 18", "place A 20 64 21");
        assertEquals(List.of("-> done", "-> cancelled", "-> done", "-> cancelled", "-> done"), results(out));
        assertTrue(out.contains("[B] (red) You can't place blocks too close to another player's protected area."), out);
        // The file maps "x,y,z" keys to owner UUIDs; a cancelled placement must leave no key.
        String saved = Files.readString(Path.of("target", "runs", "place", "ownership.json"));
        assertTrue(saved.contains("\"20,64,20\":\"" + uuid("A") + "\""), saved);
        assertTrue(saved.contains("\"23,64,20\":\"" + uuid("B") + "\""), saved);
        assertFalse(saved.contains("\"22,64,22\""), saved);
        assertFalse(saved.contains("\"30,64,30\""), saved);
    }

    @Test
    void onlyTheOwnerBreaksAnOwnedBlock() throws Exception {
        // Once A breaks its own block, B may place right beside that spot.
        String out = runAfresh("break", "join A 1 64 1", "join B 1 64 1",
                "place A 20 64 20", "break B 20 64 20", "break A 20 64 20", "place B 21 64 21");
        assertEquals(List.of("-> done", "-> cancelled", "-> done", "-> done"), results(out));
        assertTrue(out.contains("[B] (red) You can't break blocks too close to another player's protected area."), out);
    }

    @Test
    void othersCannotUseAnOwnedBlock() throws Exception {
        // 40,64,40 is far from A's block, so B's use there goes through; the refusal shows above
        // the hotbar, not in chat.
        String out = runAfresh("use", "join A 1 64 1", "join B 1 64 1",
                "place A 20 64 20", "use B 20 64 20", "use A 20 64 20", "use B 40 64 40");
        assertEquals(List.of("-> done", "-> cancelled", "-> done", "-> done"), results(out));
        assertTrue(out.contains("[B above the hotbar] (red) You don't have permission to use this block."), out);
    }

    @Test
    void allowSharesBlocksAndDenyTakesThemBack() throws Exception {
        // Allow lets B use and break A's blocks; after deny both are cancelled again. The last
        // three cover failures: allowing oneself returns 0, an offline name fails in the argument
        // lookup, and a console caller has no player.
        String out = runAfresh("allow", "join A 1 64 1", "join B 1 64 1", "place A 20 64 20", "place A 30 64 30",
                "A /allow B", "use B 20 64 20", "break B 30 64 30",
                "A /deny B", "use B 20 64 20", "break B 20 64 20",
                "A /allow A", "A /allow C", "/allow B");
        assertEquals(List.of("-> done", "-> done", "-> 1", "-> done", "-> done", "-> 1", "-> cancelled", "-> cancelled",
                "-> 0", "-> error: No player was found", "-> error: A player is required to run this command here"), results(out));
        assertTrue(out.contains("[A] You cannot allow yourself."), out);
    }

    @Test
    void attackIsCancelledWhenEitherHasPvPDisabledOrNearSpawnOrNearTheVictimsRespawnPoint() throws Exception {
        // A and B stand one block apart near 100,64,100, far from spawn at 0,64,0, while C stands
        // near spawn. Disabling PvP on either side blocks attacks both ways, attacks to or from C
        // are cancelled, and once B's respawn point is four blocks from B, A's attack is cancelled
        // too; spawnpoint prints no result, and the console commands print 0.
        String out = runAfresh("pvp", "join A 100 64 100", "join B 101 64 100", "join C 3 64 3",
                "attack A B", "A /disablepvp", "attack A B", "attack B A", "A /enablepvp", "attack A B",
                "attack A C", "attack C A",
                "spawnpoint B 105 64 100", "attack A B",
                "/disablepvp", "/enablepvp");
        assertEquals(List.of("-> done", "-> 1", "-> cancelled", "-> cancelled", "-> 1", "-> done",
                "-> cancelled", "-> cancelled", "-> cancelled", "-> 0", "-> 0"), results(out));
        assertTrue(out.contains("[A above the hotbar] (red) PvP is disabled for one or both players."), out);
        assertTrue(out.contains("[A above the hotbar] (red) PvP is disabled near spawn!"), out);
        assertTrue(out.contains("[A] (red) You can't damage players near their home."), out);
    }

    @Test
    void tickInsideAnotherPlayersBlockGivesTheNotice() throws Exception {
        // tick posts a start and an end tick for each player, yet exactly one notice is expected:
        // for B standing in A's block, none for A.
        String out = runAfresh("notice", "join A 20 64 20", "join B 20 64 20", "place A 20 64 20", "tick");
        assertEquals(List.of("[B above the hotbar] You are in a protected area."),
                out.lines().filter(line -> line.contains("protected area.")).toList());
    }

    @Test
    void ownershipAndAllowListsSavedAtStopHoldAfterARestart() throws Exception {
        // The first run ends with stop, which posts the stopping event; the second uses run rather
        // than runAfresh so the file is kept, and with A offline its block and its allowing of C
        // still hold.
        runAfresh("restart", "join A 1 64 1", "join C 1 64 1", "place A 20 64 20", "A /allow C", "stop");
        String out = run("restart", "join B 1 64 1", "join C 1 64 1", "break B 20 64 20", "place B 21 64 21", "use C 20 64 20");
        assertEquals(List.of("-> cancelled", "-> cancelled", "-> done"), results(out));
    }

    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
