package com.mirozo.searchdialog

/**
 * Base of the models a SearchDialog lists: the dialog shows and filters each item by its
 * toString(), so subclasses override it with the text to show.
 */
open class SearchableModel
