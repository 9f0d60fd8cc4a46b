/*
 * Declares an empty public class with no fields or methods.
 */
package cylanor.chase.employee.models.track;

public class LocationUpdateModel_$$ExternalSynthetic0 {}
