/* Stand-in for Google Direction Library (com.akexorcist:google-direction-library), which is not served here: told of a direction request's result. */
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {

    void onDirectionSuccess(Direction direction);

    void onDirectionFailure(Throwable t);
}
