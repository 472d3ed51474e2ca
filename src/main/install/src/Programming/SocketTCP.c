/*
 * SocketTCP - interface source code of the exercise program.
 *
 * Called as:  SocketTCP.exe <application folder> <temp folder>
 * Reads the messages the exercise writes to Input.txt in the temp folder and writes what it
 * does and receives to Temp.txt there.
 *
 * Write your program here.
 */
