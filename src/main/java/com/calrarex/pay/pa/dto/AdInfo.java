/*
 * Declares an empty data class with no fields or methods.
 */
package com.calrarex.pay.pa.dto;

public class AdInfo {
}
