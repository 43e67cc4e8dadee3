/*
 * Empty serializable class that declares no fields or methods of its own.
 */
package com.calrarex.pay.pa.dto;

import java.io.Serializable;

public class SdkMainBean implements Serializable {
}
