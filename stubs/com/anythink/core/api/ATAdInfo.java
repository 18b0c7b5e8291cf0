// Stand-in for the AnyThink ad SDK (com.anythink), which no registry here serves: what one shown ad was.
package com.anythink.core.api;

public class ATAdInfo {
}
