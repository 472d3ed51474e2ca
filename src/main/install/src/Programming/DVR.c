/*
 * DVR - interface source code of the exercise program.
 *
 * Called as:  DVR.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 * Reads the inputs the exercise writes to Input.txt and writes its result to the second file, in
 * the layout the exercise reads.
 *
 * The rules your program must follow to match the sample line for line:
 * Input.txt, as DVRModel writes it: six lines, one a router (neighbour part absent with none):
 *   Router_ID=<n>>Router_Name=Router_<n>>No_Of_Neighbour=<k>>Neighbours_ID=<a>><b>...
 * Temp.txt: the routing tables of three stages, one line an entry, "stage>router>dest>cost>nexthop":
 *   stage 0 (Initial): each router knows its neighbours only, cost 1, next hop 0 (directly linked);
 *   stage 1 (Intermediate): after one exchange, every router at once, of the stage 0 tables;
 *   stage 2 (Final): exchanges repeated until no table changes.
 * In an exchange a router takes, for each destination other than itself, the cheapest of
 * 1 + a neighbour's cost, the neighbour with the lowest number winning a tie; a destination
 * reached directly keeps next hop 0. Costs count hops. Lines go by stage, then router 1 to 6,
 * then destination 1 to 6; a router reaching nothing has no line.
 *
 * Write your program here.
 */
