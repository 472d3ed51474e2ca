/*
 * LinkState - interface source code of the exercise program.
 *
 * Called as:  LinkState.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 * Reads the inputs the exercise writes to Input.txt and writes its result to the second file, in
 * the layout the exercise reads.
 *
 * The rules your program must follow to match the sample line for line:
 * Input.txt, as ShortestPathAnimationPane writes it:
 *   Algorithm=Link_State | Floyd's
 *   No_of_Router=<n, 3 to 8>
 *   Distance:
 *   <n rows of n distances, each followed by '>'; 999 = no link, the diagonal 999 too>
 *   Source_Router=<1 to n>
 *   Destination_Router=<1 to n>
 * Temp.txt: a route a line, routers numbered from 1 and each followed by '>' ("1>3>2>"), then
 * ">>>". The routes are the ones the algorithm finds from the source, in the order found:
 *   Link_State (Dijkstra): the source is settled first; each time a router is settled (the
 *   unsettled one of least distance, the lowest number on a tie) its links are tried to routers
 *   1 to n, and each router whose distance gets strictly shorter has its new route written;
 *   the search ends once the destination is settled.
 *   Floyd's (Floyd-Warshall): first the direct routes from the source to routers 1 to n; then for
 *   each intermediate router k = 1 to n, each pair i, j = 1 to n, in that order: when
 *   d[i][k] + d[k][j] < d[i][j], d[i][j] and the first hop of i to j take those through k, and if
 *   i is the source the new route to j is written; last the final route to the destination, when
 *   it isn't the last route written to it.
 * A route is followed from the source by each router's first hop, at most n routers long.
 *
 * Write your program here.
 */
