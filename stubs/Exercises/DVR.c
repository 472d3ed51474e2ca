/*
 * Stand-in for the sample program Exercises/DVR.exe of the Distance Vector Routing exercise
 * (programming/view/dvr/DVRView.java, model/DVRModel.java), which is outside code that can't be
 * had.
 *
 * Usage: <program> Input.txt Temp.txt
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
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define N 6
#define NONE 1000

static int link_[N + 1][N + 1], cost[N + 1][N + 1], hop[N + 1][N + 1];

static void write_stage(FILE *out, int stage) {
    for (int r = 1; r <= N; r++)
        for (int d = 1; d <= N; d++)
            if (cost[r][d] < NONE) fprintf(out, "%d>%d>%d>%d>%d\n", stage, r, d, cost[r][d], hop[r][d]);
}

/* one exchange of every router's table with its neighbours; returns whether a table changed */
static int exchange(void) {
    int next_cost[N + 1][N + 1], next_hop[N + 1][N + 1], changed = 0;
    for (int r = 1; r <= N; r++)
        for (int d = 1; d <= N; d++) {
            next_cost[r][d] = NONE;
            next_hop[r][d] = 0;
            if (d == r) continue;
            if (link_[r][d]) { next_cost[r][d] = 1; continue; }
            for (int v = 1; v <= N; v++)
                if (link_[r][v] && cost[v][d] < NONE && cost[v][d] + 1 < next_cost[r][d]) {
                    next_cost[r][d] = cost[v][d] + 1;
                    next_hop[r][d] = v;
                }
        }
    for (int r = 1; r <= N; r++)
        for (int d = 1; d <= N; d++) {
            changed |= next_cost[r][d] != cost[r][d] || next_hop[r][d] != hop[r][d];
            cost[r][d] = next_cost[r][d];
            hop[r][d] = next_hop[r][d];
        }
    return changed;
}

int main(int argc, char **argv) {
    char line[512];
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        int r = 0;
        char *p = strstr(line, "Neighbours_ID=");
        if (sscanf(line, "Router_ID=%d", &r) != 1 || r < 1 || r > N || !p) continue;
        for (p += 14; *p; p++)
            if (*p >= '1' && *p <= '0' + N && *p - '0' != r) link_[r][*p - '0'] = link_[*p - '0'][r] = 1;
    }
    fclose(in);
    if (!(out = fopen(argv[2], "w"))) return 1;
    for (int r = 1; r <= N; r++)
        for (int d = 1; d <= N; d++) {
            cost[r][d] = link_[r][d] ? 1 : NONE;
            hop[r][d] = 0;
        }
    write_stage(out, 0);
    exchange();
    write_stage(out, 1);
    while (exchange())
        ;
    write_stage(out, 2);
    fclose(out);
    return 0;
}
