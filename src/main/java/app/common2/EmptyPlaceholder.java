/*
 * Declares a public class with no fields, methods or behavior.
 */
package app.common2;

public class EmptyPlaceholder {

}
