/*
 * Stand-in for the sample programs Exercises/LinkState.exe and Exercises/Floyds.exe of the
 * Shortest Path exercise (programming/ShortestPath.java, ShortestPathAnimationPane.java), which
 * are outside code that can't be had. Both are built from this file; the Algorithm line picks.
 *
 * Usage: <program> Input.txt Temp.txt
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
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NO_LINK 999
#define MAX 10

static int n, d[MAX][MAX], first[MAX][MAX], previous[MAX];
static char last_written[MAX][64];

/* the route from s to j, by first hops, or by predecessors when by_previous; "" when none */
static const char *route_text(int s, int j, int by_previous) {
    static char text[64];
    int route[MAX], count = 0;
    text[0] = 0;
    if (by_previous) {
        for (int v = j; v && count < MAX; v = v == s ? 0 : previous[v]) route[count++] = v;
        for (int a = 0, b = count - 1; a < b; a++, b--) { int t = route[a]; route[a] = route[b]; route[b] = t; }
    } else {
        for (int v = s; count < MAX && v; v = v == j ? 0 : first[v][j]) route[count++] = v;
    }
    if (count <= n && route[0] == s && route[count - 1] == j)
        for (int i = 0; i < count; i++) sprintf(text + strlen(text), "%d>", route[i]);
    return text;
}

static void write_route(FILE *out, int s, int j, int by_previous) {
    const char *text = route_text(s, j, by_previous);
    if (!*text) return;
    fprintf(out, "%s\n", text);
    strcpy(last_written[j], text);
}

int main(int argc, char **argv) {
    char line[512], algorithm[64] = "";
    int src = 0, dst = 0, row = -1;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        if (!strncmp(line, "Algorithm=", 10)) sscanf(line + 10, "%63s", algorithm);
        else if (!strncmp(line, "No_of_Router=", 13)) n = atoi(line + 13);
        else if (!strncmp(line, "Distance:", 9)) row = 1;
        else if (!strncmp(line, "Source_Router=", 14)) src = atoi(line + 14);
        else if (!strncmp(line, "Destination_Router=", 19)) dst = atoi(line + 19);
        else if (row >= 1 && row <= n && row < MAX) {
            char *p = line;
            for (int j = 1; j <= n && j < MAX; j++) {
                d[row][j] = (int) strtol(p, &p, 10);
                if (*p == '>') p++;
            }
            row++;
        }
    }
    fclose(in);
    if (n < 1 || n >= MAX || src < 1 || src > n || dst < 1 || dst > n || !(out = fopen(argv[2], "w"))) return 1;
    for (int i = 1; i <= n; i++)
        for (int j = 1; j <= n; j++) {
            if (i == j || d[i][j] == 0) d[i][j] = i == j ? 0 : NO_LINK;
            first[i][j] = d[i][j] < NO_LINK ? j : 0;
        }

    if (!strcmp(algorithm, "Link_State")) {
        int dist[MAX], settled[MAX] = {0};
        for (int v = 1; v <= n; v++) dist[v] = NO_LINK;
        dist[src] = 0;
        for (;;) {
            int u = 0;
            for (int v = 1; v <= n; v++)
                if (!settled[v] && dist[v] < NO_LINK && (!u || dist[v] < dist[u])) u = v;
            if (!u) break;
            settled[u] = 1;
            if (u == dst) break;
            for (int v = 1; v <= n; v++)
                if (v != u && d[u][v] < NO_LINK && !settled[v] && dist[u] + d[u][v] < dist[v]) {
                    dist[v] = dist[u] + d[u][v];
                    previous[v] = u;
                    write_route(out, src, v, 1);
                }
        }
    } else {
        for (int j = 1; j <= n; j++)
            if (j != src && d[src][j] < NO_LINK) write_route(out, src, j, 0);
        for (int k = 1; k <= n; k++)
            for (int i = 1; i <= n; i++)
                for (int j = 1; j <= n; j++)
                    if (d[i][k] < NO_LINK && d[k][j] < NO_LINK && d[i][k] + d[k][j] < d[i][j]) {
                        d[i][j] = d[i][k] + d[k][j];
                        first[i][j] = first[i][k];
                        if (i == src && j != src) write_route(out, src, j, 0);
                    }
        if (strcmp(route_text(src, dst, 0), last_written[dst])) write_route(out, src, dst, 0);
    }
    fprintf(out, ">>>\n");
    fclose(out);
    return 0;
}
