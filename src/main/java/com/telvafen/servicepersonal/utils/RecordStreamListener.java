/*
 * Callback that receives recorded audio bytes, with begin and end positions.
 */
package com.telvafen.servicepersonal.utils;

/** 录制的数据回调
 *
 */
public interface RecordStreamListener {
	public void recordOfByte(byte[] data, int begin, int end);
}
