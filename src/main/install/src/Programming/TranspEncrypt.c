/*
 * Transposition encryption - interface source code of the exercise program.
 *
 * Called as:  TranspEncrypt.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 *
 * Input.txt:  Cryptographic_Technique=Transposition, Cryptographic_Method=Encryption,
 *             then "Plain_Text:" and the text, then "Key_Text:" and the key (1 to 8 letters).
 * Output:     line 1 the order of each key column ("3>1>2>" for the key CAB), line 2 the grid
 *             row by row, padded with X ("H>E>L>L>O>X>"), line 3 the cipher text, the columns read
 *             in that order ("E>O>L>X>H>L>").
 *
 * Write your program here.
 */
