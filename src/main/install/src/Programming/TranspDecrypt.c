/*
 * Transposition decryption - interface source code of the exercise program.
 *
 * Called as:  TranspDecrypt.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 *
 * Input.txt:  Cryptographic_Technique=Transposition, Cryptographic_Method=Decryption,
 *             then "Cipher_Text:" and the text, then "Key_Text:" and the key.
 * Output:     line 1 the converted key, the key column of each place in alphabetical order
 *             ("231" for CAB), line 2 its order ("2>3>1>"), line 3 the grid filled column by column
 *             with the cipher text, written row by row.
 *
 * Write your program here.
 */
