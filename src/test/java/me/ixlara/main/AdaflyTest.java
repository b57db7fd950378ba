/*
 * Runs the built plug-in inside StandInServer as a child process and checks what it prints and
 * what it writes to config.yml. Each start() launches a fresh server in the rule's temporary
 * folder and rebinds config, in and out to it, so type() works only after start(). type() sends
 * command lines on standard input and collects standard output up to the reply that closes each
 * batch.
 */
package me.ixlara.main;

import static java.nio.file.Files.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Path;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AdaflyTest {
	static final String DEFAULTS = "adaflyyetki: adafly.kullan\nacmesaj: AdaUcusu Acildi!\nkapamesaj: AdaUcusu Kapandi!\nhatamsj: Kullanim /adafly\n"
			+ "adaflyyetkiadmin: adafly.admin\nhataworld: Bu komutu sadece adada kullanabilirsin!\nworld: askyblock\n";
	/**
	 * Player command lines as the server parses them: name, world, comma-separated permissions,
	 * then the slash command.
	 */
	static final String FLY = "Ali askyblock adafly.kullan /adafly", ADMIN = "Ali askyblock adafly.admin /adaflyadmin";
	/**
	 * Serves as the server's working directory, so plugins/AdaFly/config.yml is created inside it.
	 */
	@Rule public TemporaryFolder dir = new TemporaryFolder(new File("target"));
	Path config;
	PrintStream in;
	BufferedReader out;

	void start() throws IOException {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.plugin.java.StandInServer", new File("target/classes").getAbsolutePath()).directory(dir.getRoot()).start();
		config = dir.getRoot().toPath().resolve("plugins/AdaFly/config.yml");
		in = new PrintStream(p.getOutputStream(), true);
		out = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
		type();
	}

	// What the server prints up to its answer to "sync", "<" for the prefix.
	String type(String... lines) throws IOException {
		for (String line : lines) in.println(line);
		in.println("sync");
		String printed = "";
		// Relies on sync not being a plug-in command: the server answers Unknown command. only
		// after handling every earlier line, and that reply ends the read.
		for (String line; !(line = out.readLine()).equals("Unknown command.");)
			printed += line.replace("\u00a79ADAFLY\u00a77>> ", "<") + "\n";
		return printed;
	}

	@Test
	public void enableWritesDefaultsOnlyWithoutAConfig() throws IOException {
		start();
		// Closing standard input ends the server's read loop, so onDisable runs and the output
		// stream reaches its end.
		in.close();
		assertTrue(out.lines().anyMatch(line -> line.contains("DevreDisi")));
		assertEquals(DEFAULTS, readString(config));
		writeString(config, DEFAULTS.replace("askyblock", "nether"));
		start();
		// A player in Nether still toggles against the configured nether, so world names match
		// ignoring case; the next assertion shows the existing file is kept.
		assertTrue(type("Ali Nether adafly.kullan /adafly").contains("Ali allowFlight=false"));
		assertEquals(DEFAULTS.replace("askyblock", "nether"), readString(config));
	}

	@Test
	public void adaflyTogglesFlightOnlyInTheConfigWorld() throws IOException {
		start();
		// Veli lacks the permission and gets no reply at all; the extra argument x yields the
		// usage message.
		assertEquals("[Ali] <\u00a79AdaUcusu Kapandi!\nAli allowFlight=false\n[Ali] <\u00a79AdaUcusu Acildi!\nAli allowFlight=true\n[Ali] <\u00a7cBu komutu sadece adada "
				+ "kullanabilirsin!\n[Ali] <\u00a7cKullanim /adafly\nBu komut sadece oyunda kullanilabilir\nKullanim /adafly\n",
				type(FLY, FLY.replace("askyblock", "ASKYBLOCK"), FLY.replace("askyblock", "nether"), FLY + " x", "Veli askyblock - /adafly", "adafly"));
	}

	@Test
	public void adminReloadRereadsTheConfigAndRewritesAMissingOne() throws IOException {
		start();
		writeString(config, DEFAULTS.replace("Kapandi", "Kapali"));
		assertTrue(type(ADMIN + " reload", FLY).startsWith("[Ali] <AdaFly Eklentisi Yenilendi!\n[Ali] <\u00a79AdaUcusu Kapali!"));
		// After the file is deleted, reload must write the defaults again.
		delete(config);
		type(ADMIN + " reload");
		assertEquals(DEFAULTS, readString(config));
		String usage = "[Ali] <Kullanim= /adaflyadmin reload\n";
		assertEquals(usage + usage, type(ADMIN + " relaod", ADMIN));
	}
}
