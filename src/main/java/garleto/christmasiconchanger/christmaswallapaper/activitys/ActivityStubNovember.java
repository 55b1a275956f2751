/*
 * Declares an empty abstract class with no members or behavior.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

public abstract class ActivityStubNovember {}
