/*
 * XOR decryption - interface source code of the exercise program.
 *
 * Called as:  XorDecrypt.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 *
 * Input.txt:  Cryptographic_Technique=XOR, Cryptographic_Method=Decryption, then "Cipher_Text:" and
 *             the cipher text as 8-bit binary groups, then "Key_Text:" and the key.
 * Output:     one line per character, "<8-bit cipher>><8-bit key>><8-bit XOR>".
 *
 * Write your program here.
 */
