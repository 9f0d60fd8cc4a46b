/*
 * Declares an empty public class with no fields or methods.
 */
package cylanor.chase.employee.models;

public class AdminSelectModel_$$ExternalSynthetic0 {}
