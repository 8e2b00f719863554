/*
 * Runs one connection attempt for a Log owner: it clears the shared cancelled flag, starts a
 * Worker, sends a Request built from the label and attempt count, then starts output and receiver
 * threads on the response stream and logs a first message. On any exception it waits, then closes
 * the owner's pending object unless cancelled.
 */
package nro;

final class ConnectionRetryTask implements Runnable {
   final Log owner;
   private final String label;
   private int attempts;
   /**
    * Read as false (0), true (1) and the byte code of the first Message.
    */
   private static int[] flags = new int[]{0, 1, -27};

   ConnectionRetryTask(Log owner, String label, int attempts) {
      this.owner = owner;
      this.label = label;
      this.attempts = attempts;
   }

   public final void run() {
      Log.cancelled = flags[0] != 0;
      (new Thread(new Worker(this))).start();
      this.owner.connecting = flags[1] != 0;
      this.owner.running = flags[1] != 0;

      try {
         Request request = new Request(this.label, this.attempts);
         Log.connect(this.owner, request);
         Log.send(this.owner, Log.getResponse(this.owner).getData());
         this.owner.stream = Log.getResponse(this.owner).start();
         this.owner.output = new Thread(Log.createHandler(this.owner));
         this.owner.output.start();
         this.owner.receiver = new Thread(new Receiver(this.owner));
         this.owner.receiver.start();
         this.owner.startTime = System.currentTimeMillis();
         Log.log(this.owner, new Message((byte)flags[2]));
         // Connecting returns to false only after both threads start; running stays true.
         this.owner.connecting = flags[0] != 0;
         this.owner.pending.open(this.owner.state);
      } catch (Exception e) {
         try {
            // The half-second pause lets a cancel set in that window suppress the close.
            Thread.sleep(500L);
         } catch (InterruptedException ignored) {
         }

         // Report the failure unless the attempt was cancelled
         if (!Log.cancelled) {
            if (this.owner.pending != null) {
               this.owner.pending.close();
            }
         }
      }

   }
}
