package com.cymevel.wow.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Runs the example on the samples from the repository root, as the README does, on the current
 * display; the example clicks the list itself when a WF093 would wait for the user.
 */
class WowRuntimeExampleTest {

	private static String run(String... args) throws Exception {
		List<String> cmd = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), WowRuntimeExample.class.getName()));
		cmd.addAll(List.of(args));
		Process p = new ProcessBuilder(cmd).directory(new File("..")).redirectErrorStream(true).start();
		p.getOutputStream().close();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
		assertTrue(p.waitFor(1, TimeUnit.MINUTES) && p.exitValue() == 0, out);
		return out;
	}

	/** Each line must begin some line of out. */
	private static void expect(String out, String... lines) {
		for (String line : lines) {
			assertTrue(out.lines().anyMatch(l -> l.startsWith(line)), "missing \"" + line + "\" in:\n" + out);
		}
	}

	@Test
	void runsTheSampleCalls() throws Exception {
		String out = run("-click", "lstItems", "example/samples/form.xml", "example/samples/calls.txt");
		assertTrue(out.startsWith("handles: 1=frmOrder/1 "), out);
		expect(out, "WF09A status=1 customer=\"Globex Ltd\" tip=\"Customer name\"",
				"WF09A status=1 time=\"2026,12,",
				"WF06D status=10 text=\"Globex Ltd\"",
				"WF06D status=7 item=\"Germany\"",
				"WF06D status=6 item=\"Screws\"",
				"WF09A status=1 rows=2",
				"WF0B7 status=9",
				"WF09A status=1 addr=\"3 Harbour Road, Nantes\"",
				"WF09A status=1 done=90",
				// the grid's first paint, the date set by WF09B, the user's click in the list
				"WF093 status=1 msg=[1,0,31,32872] nfy=[0,0,0,11,31,",
				"WF093 status=1 msg=[1,0,0,78] nfy=[13,0,-759,",
				"WF093 status=1 msg=[1,65536,21,273]");
		String outN = run("-n", "example/samples/form.xml", "example/samples/calls-n.txt");
		expect(outN, "WF0BE status=0 qty=\"120\"", "WF0BE status=0 item=\"Bolts\"",
				"WF09A status=1 customer=\"Initech\"");
	}
}
