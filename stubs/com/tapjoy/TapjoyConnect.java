// Stand-in for the Tapjoy SDK's connect call: it connects to nothing (the offer service is not
// rebuilt; see README).
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
	}
}
