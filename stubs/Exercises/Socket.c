/*
 * Stand-in for the sample programs Exercises/SocketTCP.exe and Exercises/SocketUDP.exe of the
 * socket programming exercise (programming/view/socketprogramming), which are outside code that
 * can't be had. Both are built from this file; the Protocol line picks TCP or UDP.
 *
 * Usage: <program> <install>/bin <temp folder>
 * The port is fixed: 4950, TCP and UDP, on every address of the machine; the chat stand-ins
 * (Chat.c) use the same one.
 * <temp>/Input.txt, as SocketProgrammingModel writes it anew for each launch:
 *   Protocol=TCP | UDP
 *   Operation=Server | Client
 *   Destination IP Address=<a.b.c.d>           (client only)
 *   <local IP>:-<text>                          (client only; the rest of the file)
 * Server: creates the socket, binds the port (SO_REUSEADDR, SO_REUSEPORT) and, for TCP, listens,
 * writing "Socket Created", "Bind Succeed", "Listen Succeed" to Temp.txt, or the step that failed
 * ("Socket Creation Failed", "Bind Failed", "Listen Failed") before it ends. It then serves until
 * it is stopped or Input.txt is gone (the exercise closed).
 *   TCP: each client launch is one connection carrying one text; the server answers "Ack" or
 *   "NACK" and writes to Temp.txt:
 *     "...:-Requesting for the connection": with no client connected the sender's address becomes
 *       the connected client, "Connection Accepted"; from the connected client again, nothing
 *     any text from another address than the connected client's: nothing, answered NACK
 *     "...:-Close the connection": "Connection Terminated"; no client is connected any more
 *     "255.255.255.255:-Client terminates the connection": the line itself; no client any more
 *     any other text: the text itself, as it came ("<ip>:-hello")
 *   UDP: the text of each datagram, as it came.
 * Client: sends the text to the destination's port, writes to Temp.txt and ends:
 *   TCP: "Connection Accepted" for a connection request, "Server:- Ack" for data, "Connection
 *   Terminated" for a close or terminate line; "Server:- NACK" when refused; "Can not establish
 *   the connection with server" when nothing answers (5 s at most); "Send Failed".
 *   UDP: sends the text as one datagram: "Send Succeed" or "Send Failed".
 * Each batch of lines is added to Temp.txt whole (a side file renamed over it): the exercise reads
 * Temp.txt, then deletes it, as soon as it appears.
 * A user's program gets the same arguments and must write <temp>/Output.txt holding the lines
 * this one writes to Temp.txt at that moment: as server the first batch (it starts beside this
 * server, so it binds the port with SO_REUSEADDR and SO_REUSEPORT too), as client the batch of
 * its Connect.
 */
#include <arpa/inet.h>
#include <fcntl.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/file.h>
#include <sys/socket.h>
#include <unistd.h>

#define TERMINATE "255.255.255.255:-Client terminates the connection"

#include "Common.h"

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

/* The text after the first ":-", the whole text when there is none. */
static const char *what(const char *text) {
    const char *s = strstr(text, ":-");
    return s ? s + 2 : text;
}

static void timeouts(int s) {
    struct timeval tv = {5, 0};
    setsockopt(s, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
    setsockopt(s, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
}

/* Reads until the peer ends its side (or the buffer is full); the length read. */
static int receive_all(int s, char *buf, int size) {
    int n = 0, r;
    while (n < size - 1 && (r = recv(s, buf + n, size - 1 - n, 0)) > 0) n += r;
    buf[n] = 0;
    return n;
}

static int server(int tcp) {
    static char text[65536], line[65600];
    struct sockaddr_in from, peer = {0};
    socklen_t len;
    int connected = 0;
    int s = bound(tcp);
    if (s < 0) return 1;
    for (;;) {
        struct pollfd p = {s, POLLIN, 0};
        if (access(input, F_OK) != 0) return 0;
        if (poll(&p, 1, 500) <= 0) continue;
        len = sizeof from;
        if (!tcp) {
            int n = recvfrom(s, text, sizeof text - 1, 0, (struct sockaddr *) &from, &len);
            if (n < 0) continue;
            text[n] = 0;
            snprintf(line, sizeof line, "%s\n", text);
            put(line);
            continue;
        }
        int c = accept(s, (struct sockaddr *) &from, &len);
        if (c < 0) continue;
        timeouts(c);
        receive_all(c, text, sizeof text);
        int same = connected && from.sin_addr.s_addr == peer.sin_addr.s_addr;
        const char *answer = "Ack";
        if (!strcmp(what(text), "Requesting for the connection") && !connected) {
            connected = 1;
            peer = from;
            put("Connection Accepted\n");
        } else if (!same) {
            answer = "NACK";
        } else if (!strcmp(what(text), "Close the connection")) {
            connected = 0;
            put("Connection Terminated\n");
        } else if (strcmp(what(text), "Requesting for the connection")) {
            if (!strcmp(text, TERMINATE)) connected = 0;
            snprintf(line, sizeof line, "%s\n", text);
            put(line);
        }
        send(c, answer, strlen(answer), MSG_NOSIGNAL);
        close(c);
    }
}

static int client(int tcp, const char *destination, const char *text) {
    struct sockaddr_in to = {0};
    char answer[16];
    to.sin_family = AF_INET;
    to.sin_port = htons(PORT);
    int known = inet_pton(AF_INET, destination, &to.sin_addr) == 1;
    int s = socket(AF_INET, tcp ? SOCK_STREAM : SOCK_DGRAM, 0);
    if (s < 0) { put("Socket Creation Failed\n"); return 1; }
    if (!tcp) {
        int sent = known && sendto(s, text, strlen(text), 0, (struct sockaddr *) &to, sizeof to) >= 0;
        put(sent ? "Send Succeed\n" : "Send Failed\n");
        return !sent;
    }
    timeouts(s);
    if (!known || connect(s, (struct sockaddr *) &to, sizeof to) < 0) {
        put("Can not establish the connection with server\n");
        return 1;
    }
    if (send(s, text, strlen(text), MSG_NOSIGNAL) < 0 || shutdown(s, SHUT_WR) < 0 || receive_all(s, answer, sizeof answer) == 0) {
        put("Send Failed\n");
        return 1;
    }
    if (!strcmp(answer, "NACK")) put("Server:- NACK\n");
    else if (!strcmp(what(text), "Requesting for the connection")) put("Connection Accepted\n");
    else if (!strcmp(what(text), "Close the connection") || !strcmp(text, TERMINATE)) put("Connection Terminated\n");
    else put("Server:- Ack\n");
    close(s);
    return 0;
}

int main(int argc, char **argv) {
    static char line[4096], destination[256] = "", text[65536] = "";
    int tcp = 1, is_client = 0, rest = 0;
    FILE *in;
    if (argc < 3) { fprintf(stderr, "usage: %s <install>/bin <temp folder>\n", argv[0]); return 1; }
    snprintf(temp, sizeof temp, "%s", argv[2]);
    snprintf(input, sizeof input, "%s/Input.txt", temp);
    if (!(in = fopen(input, "r"))) { fprintf(stderr, "%s: no %s\n", argv[0], input); return 1; }
    while (fgets(line, sizeof line, in)) {
        if (rest) { strncat(text, line, sizeof text - strlen(text) - 1); continue; }
        chomp(line);
        if (!strncmp(line, "Protocol=", 9)) tcp = strcmp(line + 9, "UDP") != 0;
        else if (!strncmp(line, "Operation=", 10)) is_client = !strcmp(line + 10, "Client");
        else if (!strncmp(line, "Destination IP Address=", 23)) { snprintf(destination, sizeof destination, "%s", line + 23); rest = 1; }
    }
    fclose(in);
    if (!is_client) return server(tcp);
    size_t n = strlen(text);
    while (n > 0 && (text[n - 1] == '\n' || text[n - 1] == '\r')) text[--n] = 0;
    return client(tcp, destination, text);
}
