/*
 * Substitution encryption - interface source code of the exercise program.
 *
 * Called as:  SubstEncrypt.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 *
 * Input.txt:  Cryptographic_Technique=Substitution, Cryptographic_Method=Encryption,
 *             then "Plain_Text:" and the text, then "Key_Text:" and the key (0 to 26), one item a line.
 * Output:     one line per letter, "<plain letter>><cipher letter>", the letter shifted key places
 *             forward in the alphabet, case kept.
 *
 * Write your program here.
 */
