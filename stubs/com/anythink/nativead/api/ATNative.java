// Stand-in for the AnyThink ad SDK (com.anythink), which no registry here serves: a native ad type the game only declares.
package com.anythink.nativead.api;

public class ATNative {
}
