package com.dravatia.mobile;

import com.dravatia.mobile.activity.MainActivity;

import org.junit.Test;

/** The start command (README "Start"): the launcher, the guide's start button, then what MainActivity shows. */
public class StartApp extends AppTestCase {
	@Test
	public void start() {
		MainActivity main = StartJobsTest.firstRun();
		System.out.println("Activity: " + main.getClass().getName());
		for (String text : StartJobsTest.home(main))
			System.out.println("  " + text);
	}
}
