/*
 * GoBackN_SW - interface source code of the exercise program.
 *
 * Called as:  GoBackN_SW.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 * Reads the inputs the exercise writes to Input.txt and writes its result to the second file, in
 * the layout the exercise reads.
 *
 * The rules your program must follow to match the sample line for line:
 * Input.txt, as the exercises write it:
 *   Sliding Window Protocol                        Transmission Flow Control
 *   Algorithm=Go_Back_N | Selective_Repeat         Algorithm=Stop_and_Wait | Go_Back_N | Selective_Repeat
 *   Data_File=<path>>                              Data_File=<path>>
 *   Bit_Error_Rate=<n: 5 to 9, 10^-n; 0 no error>  BER=<0 no error | 5, 10^-5>
 *   Sequence_Number=<bits>
 *   Window_Size=<w>
 * The window is Window_Size frames; in Transmission Flow Control it is 1 for Stop_and_Wait and
 * 7 for the others. The file is cut into frames of 1000 bytes, numbered from 1 (the last one
 * holds the rest).
 * Bit errors: java.util.Random's 48-bit linear congruential generator, seeded once with 1
 * (seed = (1 ^ 0x5DEECE66D) mod 2^48; each step seed = (seed * 0x5DEECE66D + 0xB) mod 2^48 and
 * next(31) = seed >> 17). For every data frame sent, retransmissions too, in the order written,
 * each of its 8 * bytes bits draws nextInt(10^n) (r = next(31), redrawn while
 * r - r % 10^n + 10^n - 1 >= 2^31, value r % 10^n) and is in error when that is 0; the frame is
 * in error when any bit is. No draw is made with no error; acknowledgements are never in error.
 * The sender works in rounds: it sends each frame of its window, then the receiver answers.
 *   Stop_and_Wait: the frame; acknowledged if correct, else sent again.
 *   Go_Back_N: the frames from the first unacknowledged one to the window's end; the receiver
 *     acknowledges them in order up to the first in error and drops the rest; the next round
 *     starts at the frame in error.
 *   Selective_Repeat: each unacknowledged frame of the window that begins at the first
 *     unacknowledged frame; the receiver acknowledges each correct frame.
 * Temp.txt: (Sliding Window Protocol only) a first line "{Algorithm}>{file bytes}>{frames}>{w}";
 * then per frame sent "DT>{frame}" and "EV>1" (in error) or "EV>0", and after the round's frames
 * "ACK>{frame}" for each frame acknowledged, in order.
 *
 * Write your program here.
 */
