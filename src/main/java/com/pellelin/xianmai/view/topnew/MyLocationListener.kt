/*
 * Handles a location fix for the activity by writing province, city and district into its area
 * field, then offers the nearby points of interest for selection.
 */
package com.pellelin.xianmai.view.topnew

import android.widget.TextView
import com.pellelin.xianmai.R
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation

class MyLocationListener(
        private val activity: PubZhaoPinActivity
    ) : BDAbstractLocationListener() {

        override fun onReceiveLocation(location: BDLocation?) {
            // The client is stopped on the first callback, so fixes stop arriving until the client
            // is started again.
            if (activity.mLocationClient != null) {
                activity.mLocationClient!!.stop()
            }

            // A null or failed location leaves the area text unchanged and shows no dialog.
            if (location != null && (location.locType == BDLocation.TypeGpsLocation
                        || location.locType == BDLocation.TypeNetWorkLocation
                        || location.locType == BDLocation.TypeOffLineLocation)) {
                activity.findViewById<TextView>(R.id.tv_shop_area).text="${
                    location.address.province
                } ${location.address.city} ${location.address.district}"
                // The address dialog opens only when the fix carries a POI list; without one, the
                // area text is still set.
                location.poiList?.let { activity.showAddressDialog(it) }
            }
        }

    }
