package com.cymevel.wow.screendesigner.tests;

import static org.junit.platform.engine.discovery.DiscoverySelectors.selectClass;

import java.io.PrintWriter;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;
import org.junit.platform.engine.TestExecutionResult;
import org.junit.platform.launcher.TestExecutionListener;
import org.junit.platform.launcher.TestIdentifier;
import org.junit.platform.launcher.core.LauncherDiscoveryRequestBuilder;
import org.junit.platform.launcher.core.LauncherFactory;
import org.junit.platform.launcher.listeners.SummaryGeneratingListener;
import org.junit.platform.launcher.listeners.TestExecutionSummary;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs the designer tests on the UI thread of the launched workbench once it is up, prints one line per test and the
 * closing line "N passed, N failed", closes the workbench and ends the VM with status 0 only when none failed.
 */
public class RunTests implements IStartup {

	@Override
	public void earlyStartup() {
		PlatformUI.getWorkbench().getDisplay().asyncExec(this::run);
	}

	private void run() {
		long passed = 0, failed = 1;
		try {
			for (Bundle b : FrameworkUtil.getBundle(Platform.class).getBundleContext().getBundles()) {
				try {
					if (b.getState() == Bundle.INSTALLED) b.start(Bundle.START_TRANSIENT); // tells why it does not resolve
				} catch (BundleException e) {
					System.out.println("not resolved: " + e.getMessage());
				}
			}
			Thread.currentThread().setContextClassLoader(RunTests.class.getClassLoader()); // JUnit finds its engine by ServiceLoader
			SummaryGeneratingListener summary = new SummaryGeneratingListener();
			TestExecutionListener log = new TestExecutionListener() {
				@Override
				public void executionFinished(TestIdentifier test, TestExecutionResult result) {
					if (test.isTest())
						System.out.println(result.getStatus() + " " + test.getDisplayName()
								+ result.getThrowable().map(t -> ": " + t).orElse(""));
				}
			};
			LauncherFactory.create().execute(LauncherDiscoveryRequestBuilder.request()
					.selectors(selectClass(DesignerTests.class)).build(), summary, log);
			TestExecutionSummary s = summary.getSummary();
			s.printFailuresTo(new PrintWriter(System.out), 15);
			passed = s.getTestsSucceededCount();
			failed = s.getTestsFailedCount() + s.getTestsAbortedCount() + s.getContainersFailedCount();
		} catch (Throwable t) {
			t.printStackTrace(System.out);
		} finally {
			System.out.println(passed + " passed, " + failed + " failed");
			System.out.flush();
			PlatformUI.getWorkbench().close();
			Runtime.getRuntime().halt(failed == 0 ? 0 : 1);
		}
	}
}
