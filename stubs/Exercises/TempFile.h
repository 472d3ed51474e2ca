/*
 * Shared by the socket and chat stand-ins (Socket.c, Chat.c): the exercise's temp folder and its
 * Input.txt, and the whole-file append to its Temp.txt that the exercise polls.
 */
#include <fcntl.h>
#include <stdio.h>
#include <sys/file.h>
#include <unistd.h>

static char temp[4096], input[4096];

/* Adds the lines to <temp>/Temp.txt whole: the old content and the lines go to a side file, renamed over it. */
static void put(const char *lines) {
    char path[4200], part[4200], buf[4096];
    size_t n;
    snprintf(path, sizeof path, "%s/Temp.txt", temp);
    snprintf(part, sizeof part, "%s/Temp.txt.%d", temp, (int) getpid());
    int dir = open(temp, O_RDONLY);
    flock(dir, LOCK_EX);
    FILE *out = fopen(part, "w"), *old = fopen(path, "r");
    if (out) {
        if (old)
            while ((n = fread(buf, 1, sizeof buf, old)) > 0) fwrite(buf, 1, n, out);
        fputs(lines, out);
        fclose(out);
        rename(part, path);
    }
    if (old) fclose(old);
    flock(dir, LOCK_UN);
    close(dir);
}
