package com.prinelio.learning;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program outside mvn test: the application and its startup initializers, then one activity
 * (the launcher unless named), then the given steps; prints each screen and writes a PNG after each step.
 *   RunApp <activity class> <extras: key=value;...> <steps: see README> <screenshot folder>
 */
public final class RunApp {
  public static void main(String[] args) {
    System.setProperty("runapp.activity", args.length > 0 && !args[0].isEmpty() ? args[0] : "com.prinelio.learning.ui.main.MainActivity");
    System.setProperty("runapp.extras", args.length > 1 ? args[1] : "");
    System.setProperty("runapp.steps", args.length > 2 ? args[2] : "");
    System.setProperty("runapp.screenshots", args.length > 3 ? args[3] : "target/screenshots");
    Result r = new JUnitCore().run(StartCommand.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
