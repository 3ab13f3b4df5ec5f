/*
 * Run-length encodes int arrays as flat value and count pairs and expands them again. compress
 * counts runs first to size its output exactly; an empty input throws because arr[0] is read. For
 * example {7,7,3} becomes {7,2,3,1}.
 */
package com.ixmetra.ghast.compression;

public class IntArrayCompressor {
	
	public static final int[] compress(int[] arr){
		
		int[] buffer;
		
		int buffSize = 1;
		int intVal = arr[0];
		for (int i = 1; i < arr.length; i++){
			if (arr[i] != intVal) {
				buffSize++;			
			}
			intVal = arr[i];
		}
		
		buffer = new int[buffSize * 2];
		
		buffSize = 1;
		intVal = arr[0];
		int count = 1;
		int index = 0;
		for (int i = 1; i < arr.length; i++){
			if (arr[i] != intVal) {
				buffer[index*2] = intVal;
				buffer[index*2+1] = count;
				count = 1;
				index++;
			} else {
				count++;
			}
			intVal = arr[i];
		}
		// The last run never meets a change of value inside the loop, so it is written here.
		buffer[index*2] = intVal;
		buffer[index*2+1] = count;
		
		return buffer;
	}
	
	public static final int[] decompress(int[] arr){
		
		int[] buffer = null;
		
		// Summing every count first gives the exact output size: {7,2,3,1} sums to 3.
		int size = 0;
		int hSize = arr.length / 2;
		for (int i = 0; i < hSize; i++) {
			size += arr[i*2 + 1];
		}
		
		buffer = new int[size];
		
		int index = 0;
		for (int i = 0; i < hSize; i++) {
			for (int j = 0; j < arr[i*2 + 1]; j++) {
				buffer[index++] = arr[(i*2)];
			}
		}
		
		return buffer;
	}
	
}
