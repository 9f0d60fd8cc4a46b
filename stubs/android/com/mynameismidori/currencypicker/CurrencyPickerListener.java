/* Stand-in for currency-picker-android (com.github.midorikocak), which is not served here: told of the picked currency. */
package com.mynameismidori.currencypicker;

public interface CurrencyPickerListener {
    void onSelectCurrency(String name, String code, String symbol, int flagDrawableResID);
}
