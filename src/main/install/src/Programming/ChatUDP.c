/*
 * ChatUDP - interface source code of the exercise program.
 *
 * Called as:  ChatUDP.exe <application folder> <temp folder> send|receive
 * Reads the messages the exercise writes to Input.txt in the temp folder and writes what it
 * does and receives to Temp.txt there.
 *
 * Write your program here.
 */
