/*
 * Runs PluginSignAPI inside the in-memory Server and checks it through console commands, raw
 * events and the static queries. Before each test, a fresh server in a temporary folder loads the
 * plugin named in plugin.yml and registers this class as another plugin's listener. It then
 * enables plugins, makes Alex an op and has him write one plugin sign at x 1 reading Test, shop,
 * gold. The handlers below record update and click events into lists and cancel breaks by anyone
 * but Alex.
 */
package com.norravik.pluginsignapi;

import static org.junit.jupiter.api.Assertions.*;

import com.norravik.pluginsignapi.data.PluginSign;
import com.norravik.pluginsignapi.events.PluginSignClickEvent;
import com.norravik.pluginsignapi.events.PluginSignUpdateEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The jobs, run by the stand-in server; this class listens as another plugin would.
public class PluginSignAPITest implements Listener, Plugin
{
    @TempDir
    File pluginsFolder;

    private Server server;

    private Player alex;

    private final List<PluginSignUpdateEvent> updates = new ArrayList<>();

    private final List<PluginSignClickEvent> clicks = new ArrayList<>();

    @EventHandler
    public void onSignUpdate(PluginSignUpdateEvent event)
    {
        updates.add(event);
    }

    @EventHandler
    public void onSignClick(PluginSignClickEvent event)
    {
        clicks.add(event);
    }

    // only Alex may break blocks
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event)
    {
        // The identity test works because getPlayer keeps one Player per name; cancelling Steve's
        // breaks lets the break test expect his attempt to leave the sign indexed.
        event.setCancelled(event.getPlayer() != alex);
    }

    @BeforeEach
    void startServer() throws ReflectiveOperationException
    {
        server = new Server(pluginsFolder);
        server.loadPlugin();
        // This class is not in the server's plugin list, so disablePlugins never unregisters it
        // and it keeps recording across reloads.
        server.getPluginManager().registerEvents(this, this);
        server.enablePlugins();
        alex = server.getPlayer("Alex");
        // Must precede the sign command, since the Player here grants permissions only to ops.
        server.runCommand("op Alex");
        server.runCommand("sign Alex 1 64 0 [pluginSIGN]|Test|shop|gold");
    }

    private Block block(int x)
    {
        return server.getWorld("world").getBlockAt(x, 64, 0);
    }

    private String[] lines(int x)
    {
        return ((Sign) block(x).getState()).getLines();
    }

    private List<String> signAt(int x)
    {
        return fields(PluginSignAPI.getSignAt(block(x).getLocation()));
    }

    private static List<String> fields(PluginSign sign)
    {
        return List.of(sign.getPlugin(), sign.getPurpose(), sign.getData());
    }

    @Test
    void enableCreatesTheFileThenLoadsAndUpdatesSignsThatStand() throws Exception
    {
        File signFile = new File(pluginsFolder, "PluginSignAPI/pluginSigns.yml");
        assertTrue(signFile.exists());

        // Disabling first means the file written next is what enabling reads, not overwritten by
        // anything onDisable saves.
        server.disablePlugins();
        // Entry a lacks z and the sign fields, and c names an unknown world; only b, at x 1, is
        // expected to load.
        Files.writeString(signFile.toPath(), "a: {world: world, x: 2, y: 64}\n"
                + "b: {world: world, x: 1, y: 64, z: 0, plugin: Test, purpose: shop, data: gold}\nc: {world: gone}\n");
        // Stale text, so the blank lines asserted below show that enabling rewrote the sign.
        block(1).setLines(new String[] {"old", "", "", ""});
        updates.clear();
        server.enablePlugins();

        assertArrayEquals(new String[] {"", "", "", ""}, lines(1));
        assertEquals(1, updates.size());
        assertEquals(List.of("Test", "shop", "gold"), fields(updates.get(0).getPluginSign()));
        assertEquals(1, PluginSignAPI.getSigns().size());
    }

    @Test
    void disableSavesSignsThatEnableReadsBack()
    {
        // Empty data field, expected to come back as an empty string.
        server.runCommand("sign Alex 2 64 0 [PluginSign]|Other|bank|");
        server.disablePlugins();
        server.enablePlugins();

        assertEquals(2, PluginSignAPI.getSigns().size());
        assertEquals(List.of("Test", "shop", "gold"), signAt(1));
        assertEquals(List.of("Other", "bank", ""), signAt(2));
    }

    @Test
    void signChangeRegistersOnlyValidPluginSigns()
    {
        assertEquals(List.of("Test", "shop", "gold"), signAt(1));
        assertEquals(4, alex.getMessages().size());
        assertArrayEquals(new String[] {"", "", "", ""}, lines(1));
        assertEquals(1, updates.size());

        // x 2 lacks a plugin id and x 3 a purpose; each is expected to send Alex two messages.
        server.runCommand("sign Alex 2 64 0 [PluginSign]||shop|gold");
        server.runCommand("sign Alex 3 64 0 [PluginSign]|Test||gold");
        assertEquals(8, alex.getMessages().size());
        assertArrayEquals(new String[] {"[PluginSign]", "§cInvalid", "§csign", ""}, lines(3));

        // Steve is not an op and "Shop" is no plugin-sign header, so neither sign is expected in
        // the index.
        server.runCommand("sign Steve 5 64 0 [PluginSign]|Test|shop|gold");
        server.runCommand("sign Alex 4 64 0 Shop|Test|shop|gold");
        assertArrayEquals(new String[] {"Shop", "Test", "shop", "gold"}, lines(4));
        assertEquals(1, PluginSignAPI.getSigns().size());
    }

    @Test
    void rightClickOnPluginSignCallsClickEvent()
    {
        server.runCommand("sign Alex 2 64 0 Shop|Test|shop|gold");
        // Neither a left click on the plugin sign nor a right click on a plain one may fire a
        // click event.
        server.getPluginManager().callEvent(new PlayerInteractEvent(alex, Action.LEFT_CLICK_BLOCK, block(1)));
        server.runCommand("click Alex 2 64 0");
        assertTrue(clicks.isEmpty());

        server.runCommand("click Alex 1 64 0");
        assertEquals(1, clicks.size());
        assertSame(alex, clicks.get(0).getPlayer());
        // Same object, not an equal copy: the event carries the indexed sign itself.
        assertSame(PluginSignAPI.getSignAt(block(1).getLocation()), clicks.get(0).getSignData());
    }

    @Test
    void breakingPluginSignRemovesItFromIndex()
    {
        // x 2 holds no sign and Steve's break is cancelled, so neither may remove the sign at x 1.
        server.runCommand("break Alex 2 64 0");
        server.runCommand("break Steve 1 64 0");
        assertEquals(1, PluginSignAPI.getSigns().size());

        server.runCommand("break Alex 1 64 0");
        assertTrue(PluginSignAPI.getSigns().isEmpty());
        assertEquals(5, alex.getMessages().size());
    }

    @Test
    void queriesFindOnlyIndexedSigns()
    {
        assertTrue(PluginSignAPI.isPluginSign(block(1)));
        assertFalse(PluginSignAPI.isPluginSign(block(2)));
        assertNull(PluginSignAPI.getSignAt(block(2).getLocation()));

        assertFalse(PluginSignAPI.removeSignAt(block(2).getLocation()));
        assertTrue(PluginSignAPI.removeSignAt(block(1).getLocation()));
        assertFalse(PluginSignAPI.isPluginSign(block(1)));
    }
}
