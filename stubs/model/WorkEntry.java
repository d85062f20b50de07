// Compile-only stand-in for WorkManager WorkSpec (DeferredTask case 9, dead).
package model;

public class WorkEntry {
}
