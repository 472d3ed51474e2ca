/*
 * Data Encryption Standard encryption - interface source code of the exercise program.
 *
 * Called as:  DesEncrypt.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 *
 * Input.txt:  Cryptographic_Method=Encryption, Key_Text=<16 hexadecimal digits>,
 *             No_of_Iterations=<1 to 16>, Data=<text>.
 * Output:     one line per round with its 48-bit round key in 12 hexadecimal digits, then one line
 *             with the cipher text in hexadecimal (text filled up with zero bytes to 8-byte blocks).
 *
 * Write your program here.
 */
