/*
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout), which is not
 * served here: keeps each row's open or closed state by id across view recycling, and with
 * setOpenOnlyOne closes the other rows when one opens.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void bind(final SwipeRevealLayout layout, final String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.stateListener = null;
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.stateListener = (changed, open) -> {
            if (open) {
                if (openOnlyOne) {
                    for (Map.Entry<String, SwipeRevealLayout> other : layouts.entrySet()) {
                        if (!other.getKey().equals(id) && openIds.remove(other.getKey())) {
                            other.getValue().close(true);
                        }
                    }
                }
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        };
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
