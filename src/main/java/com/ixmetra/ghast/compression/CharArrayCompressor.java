package com.ixmetra.ghast.compression;

/**
 * Run-length encoding into pairs of (value, count). For example, {a,a,b} becomes {a,2,b,1}.
 */
public class CharArrayCompressor {
	
	public static final char[] compress(char[] arr){
		
		char[] buffer;
		
		// The first pass counts the runs so the output can be sized exactly. An empty input
		// throws, because arr[0] is read. A run longer than a char can count is split in two.
		int buffSize = 1;
		char charVal = arr[0];
		char count = 1;
		for (int i = 1; i < arr.length; i++){
			if (arr[i] != charVal || count == Character.MAX_VALUE) {
				buffSize++;			
				count = 0;
			}
			count++;
			charVal = arr[i];
		}
		
		buffer = new char[buffSize * 2];
		
		buffSize = 1;
		charVal = arr[0];
		count = 1;
		int index = 0;
		for (int i = 1; i < arr.length; i++){
			if (arr[i] != charVal || count == Character.MAX_VALUE) {
				buffer[index*2] = charVal;
				buffer[index*2+1] = count;
				count = 1;
				index++;
			} else {
				count++;
			}
			charVal = arr[i];
		}
		buffer[index*2] = charVal;
		buffer[index*2+1] = count;
		
		return buffer;
	}
	
	public static final char[] decompress(char[] arr){
		
		char[] buffer = null;
		
		int size = 0;
		// An odd trailing element is ignored.
		int hSize = arr.length / 2;
		for (int i = 0; i < hSize; i++) {
			size += arr[i*2 + 1];
		}
		
		buffer = new char[size];
		
		int index = 0;
		for (int i = 0; i < hSize; i++) {
			for (int j = 0; j < arr[i*2 + 1]; j++) {
				buffer[index++] = arr[(i*2)];
			}
		}
		
		return buffer;
	}
	
}
