/*
 * Drives the plugin end to end through the stub server: each test scripts sender lines, run
 * captures everything sent to any sender, and the whole transcript is compared. Deleting
 * config.yml first means no saved file exists unless shortcut writes one.
 */
package nordabex.publicplugin.staffchatplus;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Vector;
import org.bukkit.Bukkit;
import org.junit.*;

public class StaffChatPlusTest {
	/**
	 * AMY gives amy the staff node in name=node form; TO_AMY is how her own staff messages reach
	 * her.
	 */
	static final String AMY = "amy=StaffChatPlus.Staff", TO_AMY = "[amy] §c[Staff] amy: §f";
	File config = new File("plugins/StaffChatPlus/config.yml");

	@Before
	public void fresh() {
		config.delete();
	}

	// Runs the stand-in server; each step is an input line, or a Runnable run between two lines.
	static String run(String players, Object... steps) throws Exception {
		Vector<InputStream> in = new Vector<>();
		// A Runnable becomes a stream whose read runs it and reports end of stream, so
		// SequenceInputStream moves to the next step.
		for (Object step : steps) in.add(step instanceof Runnable ? new InputStream() {
			public int read() {
				((Runnable) step).run();
				return -1;
			}
		} : new ByteArrayInputStream((step + "\n").getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new SequenceInputStream(in.elements()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(players.split(" "));
		return out.toString("UTF-8");
	}

	void shortcut(String shortcut) throws IOException {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), ("settings:\n  shortcut: '" + shortcut + "'\n").getBytes());
	}

	@Test
	public void commandsToggleModesForStaffOnly() throws Exception {
		assertEquals("[amy] §aStaff chat on.\n[bob] §aHush mode on.\n" + TO_AMY + "hi\n" + TO_AMY + "a\n[bob] §cHush mode off.\n[amy] §cStaff chat off.\n[amy] <amy> bye\n[bob] <amy> bye\n"
				+ "[console] §cYou cannot do this.\n[console] §cYou cannot do this.\n", run(AMY + " bob=StaffChatPlus.Staff", "amy /staffchat", "bob /hush", "amy hi",
						"amy @a", "bob /hush", "amy /staffchat", "amy bye", "cal /staffchat", "cal /hush", "console /staffchat", "console /hush"));
	}

	@Test
	public void reloadRestoresAndRereadsConfigForAdmins() throws Exception {
		// With shortcut #, #a reaches staff; console's reload restores the deleted file and
		// rereads it, after which @ is the shortcut again.
		shortcut("#");
		assertEquals(TO_AMY + "a\n[cal] §cNo permission.\n[console] §aConfig reloaded.\n" + TO_AMY + "b\n",
				run(AMY + " cal", "amy #a", (Runnable) config::delete, "cal /staffchatplusreload", "console /staffchatplusreload", "amy @b"));
		assertTrue(config.exists());
	}

	@Test
	public void shortcutChat() throws Exception {
		// Only the leading shortcut is stripped; cal lacks the node, so @x is public chat.
		assertEquals(TO_AMY + "hi @x\n[amy] <cal> @x\n[cal] <cal> @x\n", run(AMY + " cal", "amy @hi @x", "cal @x"));
		shortcut("?");
		assertEquals(TO_AMY + "hi\n", run(AMY, "amy ?hi"));
		shortcut("none");
		// Under shortcut none, none saw keeps its whole text and reaches staff through staff-chat
		// mode.
		assertEquals("[amy] §aStaff chat on.\n" + TO_AMY + "none saw\n", run(AMY, "amy /staffchat", "amy none saw"));
	}

	@Test
	public void startWritesConfigAndQuitAndStopClearModes() throws Exception {
		// After /quit, hi is public and both toggles switch on again.
		assertEquals("[amy] §aStaff chat on.\n[amy] §aHush mode on.\n[amy] <amy> hi\n" + TO_AMY + "x\n[amy] §aStaff chat on.\n[amy] §aHush mode on.\n",
				run(AMY, "amy /staffchat", "amy /hush", "amy /quit", "amy hi", "amy @x", "amy /staffchat", "amy /hush"));
		StaffChatPlus plugin = (StaffChatPlus) Bukkit.server.plugin;
		assertTrue(config.exists() && plugin.staffchat.isEmpty() && plugin.hushmode.isEmpty());
	}
}
