/*
 * Pairs a question's display text with its integer answer. MainActivity and Multiplication create
 * these and compare a typed number against ans.
 */
package com.telsano.mathtrivia;

import java.util.ArrayList;
import java.util.Random;

public class MultiOperations {
    String word;
    int ans;
    public MultiOperations(String question,int answer){
        word=question;
        ans=answer;
    }
    public static void main(String[]args){

    }
    public static void newQuestion(){

        ArrayList<MultiOperations> questions=new ArrayList<MultiOperations>();
        Random r1=new Random(System.currentTimeMillis());
        Random r2=new Random(System.nanoTime());
        // Both operands fall in 1..100, so the divisor in case 3 is never 0, and subtraction can
        // give anything from -99 to 99.
        int val1=r1.nextInt(100)+1;
        int val2=r1.nextInt(100)+1;
        String question;
        int operation=r2.nextInt(4);
        switch (operation){
            case 0:
                question=val1+" + "+val2;
                questions.add(new MultiOperations(question,val1+val2));
                break;
            case 1:
                question=val1+" - "+val2;
                questions.add(new MultiOperations(question,val1-val2));
                break;
            case 2:
                question=val1+" x "+val2;
                questions.add(new MultiOperations(question,val1*val2));
                break;
            case 3:
                question=val1+" \u00F7 "+val2;
                // Integer division truncates, so 7 ÷ 2 gives 3.
                int quotient=val1/val2;
                questions.add(new MultiOperations(question,quotient));
                break;
            default:
        }
    }
}
