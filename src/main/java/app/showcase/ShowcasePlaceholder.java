/*
 * Declares an empty public class with no fields or methods.
 */
package app.showcase;

public class ShowcasePlaceholder {}
