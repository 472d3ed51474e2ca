/*
 * HammingCode - interface source code of the exercise program.
 *
 * Called as:  HammingCode.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 * Reads the inputs the exercise writes to Input.txt and writes its result to the second file, in
 * the layout the exercise reads.
 *
 * Write your program here.
 */
