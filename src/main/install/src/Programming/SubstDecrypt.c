/*
 * Substitution decryption - interface source code of the exercise program.
 *
 * Called as:  SubstDecrypt.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 *
 * Input.txt:  Cryptographic_Technique=Substitution, Cryptographic_Method=Decryption,
 *             then "Cipher_Text:" and the text, then "Key_Text:" and the key (0 to 26), one item a line.
 * Output:     one line per letter, "<cipher letter>><plain letter>", the letter shifted key places
 *             back in the alphabet, case kept.
 *
 * Write your program here.
 */
