/*
 * Activity provider with an extra Intent factory for a house identify list screen.
 */
package cn.aldevia.component.base;

import android.content.Intent;

public interface IHouseIdentifyActivityService extends IActivityService {

    Intent createHouseIdentifyListIntent();
}
