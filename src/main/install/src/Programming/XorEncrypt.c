/*
 * XOR encryption - interface source code of the exercise program.
 *
 * Called as:  XorEncrypt.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 *
 * Input.txt:  Cryptographic_Technique=XOR, Cryptographic_Method=Encryption, then "Plain_Text:" and
 *             the text, then "Key_Text:" and a key of the same length.
 * Output:     one line per character, "<8-bit plain>><8-bit key>><8-bit XOR>".
 *
 * Write your program here.
 */
