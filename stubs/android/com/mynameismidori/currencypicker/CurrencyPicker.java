/*
 * Stand-in for currency-picker-android (com.github.midorikocak), which is not served here: a dialog
 * listing the currencies java.util.Currency knows, by name, with a search box; a tap tells the
 * listener the name, ISO code and symbol (no flag pictures here, so flagDrawableResID is 0).
 */
package com.mynameismidori.currencypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class CurrencyPicker extends DialogFragment {

    private static final String ARG_TITLE = "title";

    private CurrencyPickerListener listener;

    public static CurrencyPicker newInstance(String title) {
        CurrencyPicker picker = new CurrencyPicker();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CurrencyPickerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Currency> all = new ArrayList<>(Currency.getAvailableCurrencies());
        Collections.sort(all, (a, b) -> a.getDisplayName().compareToIgnoreCase(b.getDisplayName()));
        final List<Currency> shown = new ArrayList<>(all);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels(shown));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, 0);
        EditText search = new EditText(requireContext());
        search.setHint("Search");
        search.setSingleLine(true);
        root.addView(search);
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        root.addView(list);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().toLowerCase(Locale.getDefault());
                shown.clear();
                for (Currency currency : all) {
                    if (currency.getDisplayName().toLowerCase(Locale.getDefault()).contains(query)
                            || currency.getCurrencyCode().toLowerCase(Locale.ROOT).contains(query)) {
                        shown.add(currency);
                    }
                }
                adapter.clear();
                adapter.addAll(labels(shown));
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Currency currency = shown.get(position);
            if (listener != null) {
                listener.onSelectCurrency(currency.getDisplayName(), currency.getCurrencyCode(), currency.getSymbol(), 0);
            }
        });
        return new AlertDialog.Builder(requireContext())
                .setTitle(getArguments() != null ? getArguments().getString(ARG_TITLE) : null)
                .setView(root)
                .create();
    }

    private static List<String> labels(List<Currency> currencies) {
        List<String> labels = new ArrayList<>();
        for (Currency currency : currencies) {
            labels.add(currency.getCurrencyCode() + "  " + currency.getDisplayName() + " (" + currency.getSymbol() + ")");
        }
        return labels;
    }
}
