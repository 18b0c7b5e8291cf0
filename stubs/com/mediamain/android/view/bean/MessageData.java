// Stand-in for the TuiA ad SDK (com.mediamain.android), which no registry here serves: a message from a shown ad.
package com.mediamain.android.view.bean;

public class MessageData {
}
