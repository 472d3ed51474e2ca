/*
 * Data Encryption Standard decryption - interface source code of the exercise program.
 *
 * Called as:  DesDecrypt.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 *
 * Input.txt:  Cryptographic_Method=Decryption, Key_Text=<16 hexadecimal digits>,
 *             No_of_Iterations=<1 to 16>, Data=<cipher text in hexadecimal>.
 * Output:     one line per round with the round key it uses (the last key first), then one line
 *             with the plain text, without the zero bytes that filled the last block.
 *
 * Write your program here.
 */
