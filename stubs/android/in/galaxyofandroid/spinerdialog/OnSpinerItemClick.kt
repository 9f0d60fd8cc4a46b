/* Stand-in for SpinnerDialog (in.galaxyofandroid spinerdialog), which is not served here: told of the picked item and its index in the full list. */
package `in`.galaxyofandroid.spinerdialog

fun interface OnSpinerItemClick<T> {
    /**
     * The library's own interface is not generic: its item is a String.
     */
    fun onClick(item: T, position: Int)
}
