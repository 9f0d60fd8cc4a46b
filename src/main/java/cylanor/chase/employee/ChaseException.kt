/*
 * Exception type whose three constructors pass a message, a cause, or both to Exception.
 */
package cylanor.chase.employee

class ChaseException : Exception {

    constructor(detailMessage: String) : super(detailMessage)
    constructor(throwable: Throwable) : super(throwable)
    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable)

}
